/*
 * Holds one map layer's configuration, such as its name, zoom range, raster/vector and base/cover
 * flags, and cache settings, together with its tile source, listener and tile list. drawLayer
 * paints each tile's bitmap at its screen point, and closeLayer detaches and releases these tile
 * objects. Equality and hashing use only the layer name.
 */
package com.sydedex.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.sydedex.mapapi.core.ItemList;

public class LayerPropertys extends MapLayer
{
	/** 图层名称 */
	public String strLayerName = "";

	/** 图层最大级别 */
	public int iMaxZoomLevel = 18;

	/** 图层最小级别 */
	public int iMinZoomLevel = 4;

	/** 栅格图片或矢量图片 */
	public boolean boGridOrVector = true;

	/** 基本图层或覆盖图层 */
	public boolean boBaseMapOrCoverMap = true;

	/** 是否启用该图层 */
	public boolean boIsActive = false;

	/** 是否缓存 */
	public boolean boSaveCach = false;

	/** 是否已废弃 */
	public boolean boObsolete = false;

	/** 废弃的时间 */
	public long lObsoleteTime = 0L;

	/** 服务URL */
	public UrlFormater serverUrl = null;

	/** 图层序号 */
	public int iLayerIndex = -1;

	/** 缓存地址 */
	public String strCachPath = "";
        
    /** 瓦片来源 */
    TileSource tileSource = null;
    
    /** 瓦片监听 */
    TileListener tileListener = null;
    
    /** 瓦片对象集合 */
    ItemList tileItems = null;

	@Override
	protected void drawLayer(Canvas canvas)
	{
		// With no tile list, nothing is drawn.
		if (tileItems == null) return;
        for (TileItem tile : (Iterable<TileItem>) tileItems) {
            Bitmap image = null;
            // A negative bitmapIndex means the tile has no bitmap. Base layers draw a shared
            // empty-tile image in its place, while cover layers skip the tile.
            if (tile.bitmapIndex < 0) {
                if (boBaseMapOrCoverMap) {
                    image = TileUtils.getEmptyTileBitmap();
                } else {
                    continue;
                }
            } else {
                image = tileSource.getBitmap(tile.bitmapIndex);
            }
            PointF point = tile.screenPoint;
            // Tiles without a bitmap or without a screen position are skipped.
            if (image != null && point != null) {
                canvas.drawBitmap(image, point.x, point.y, null);
            }
        }
	}

	@Override
	protected void closeLayer()
	{
		// Expects tileListener, tileSource and tileItems all to be set. The listener is detached
		// from the source before the source is released.
		tileListener.setTileSource((TileSource)null);
        tileSource.release();
        tileItems.clear();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		else if (obj instanceof LayerPropertys) {
			LayerPropertys other = (LayerPropertys) obj;
			// Two layers with the same name compare equal, consistent with hashCode, so
			// collections treat them as duplicates.
			return strLayerName.equals(other.strLayerName);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		return strLayerName == null ? 0 : strLayerName.hashCode();
	}

	@Override
	public String toString()
	{
		return strLayerName;
	}
}

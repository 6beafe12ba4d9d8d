/*
 * Wraps the layer manager of the map core behind a public API, reaching it through the MapView
 * given to setMapView. Most methods forward a layer name or LayerPropertys to that manager and
 * return its boolean result, so setMapView must be called first. getLayerCount and
 * getLayerPropertys return 0 or null when no view is set.
 */
package com.sydedex.mapapi.map;

public class LayerCtrlManager
{
	private MapView mapView = null;

	void setMapView(MapView view)
	{
		mapView = view;
	}

	/**
	 * 增加地图覆盖物图层
	 * @param layerPropertys 期望增加的图层(作为参数传递的图层时)
	 * @return  增加成功true或失败false
	 */
	public boolean addLayer(LayerPropertys layerPropertys)
	{
		return mapView.getMapCore().layerManager.addLayer(layerPropertys,mapView.getContext());
	}

	/**
	 * 将覆盖物图层置后
	 * @param layerName  期望置后的图层名称(String值)
	 * @return  置后成功true或失败false
	 */
	public boolean bringCoverLayerBack(String layerName)
	{
		// An empty name returns false without asking the manager; a null name throws
		// NullPointerException here.
		if(layerName.equals(""))
			return false;
		else
			return mapView.getMapCore().layerManager.moveCoverLayer(layerName, false);
	}

	/**
	 * 将覆盖物图层置前
	 * @param layerName  期望置前的图层名称(String值)
	 * @return  置前成功true或失败false
	 */
	public boolean bringCoverLayerFront(String layerName)
	{
		if(layerName.equals(""))
			return false;
		else
			return mapView.getMapCore().layerManager.moveCoverLayer(layerName, true);
	}

	/**
	 * 获得地图覆盖物图层的总数
	 * @return  地图覆盖物图层的总数
	 */
	public int getLayerCount()
	{
		if(mapView==null)
			return 0;
		else
			return mapView.getMapCore().layerManager.layers.size();
	}

	/**
	 * 获得某地图覆盖物图层
	 * @param layerName  期望获得图层的名称(String值)
	 * @return  地图覆盖物图层（拷贝）
	 */
	public LayerPropertys getLayerPropertys(String layerName)
	{
		if(mapView==null)
			return null;
		if(mapView.getMapCore().layerManager.layers==null)
			return null;
		int count = mapView.getMapCore().layerManager.layers.size();
		if(count==0)
			return null;
		LayerPropertys layerPropertys = null;
		// Linear scan for the first layer whose name matches. Each non-matching entry resets the
		// variable to null, so after the loop null means no match was found.
		for(int i=0; i<count; i++)
		{
			layerPropertys = (LayerPropertys)mapView.getMapCore().layerManager.layers.get(i);
			if(layerPropertys!=null)
			{
				if(layerPropertys.strLayerName.equals(layerName))
				{
					break;
				}
				layerPropertys = null;
			}
		}
		if(layerPropertys==null)
			return null;
		else
		{
			// Returns a copy of the configuration fields only. Obsolete state, server URL and tile
			// objects are not copied, so changing the result does not change the manager's layer.
			LayerPropertys temp = new LayerPropertys();
			temp.strLayerName = layerPropertys.strLayerName;
			temp.boBaseMapOrCoverMap = layerPropertys.boBaseMapOrCoverMap;
			temp.boGridOrVector = layerPropertys.boGridOrVector;
			temp.boIsActive = layerPropertys.boIsActive;
			temp.boSaveCach = layerPropertys.boSaveCach;
			temp.iLayerIndex = layerPropertys.iLayerIndex;
			temp.iMaxZoomLevel = layerPropertys.iMaxZoomLevel;
			temp.iMinZoomLevel = layerPropertys.iMinZoomLevel;
			temp.strCachPath = layerPropertys.strCachPath;
			return temp;
		}
	}

	/**
	 * 删除地图覆盖物图层
	 * @param layerName  期望删除的图层名称(String值)
	 * @return  移除成功true或失败false
	 */
	public boolean removeLayer(String layerName)
	{
		return mapView.getMapCore().layerManager.removeLayer(layerName);
	}

	/**
	 * 设置地图覆盖物图层是否激活
	 * @param layerName  期望设置为激活状态或非激活状态的图层(地图覆盖物的名称)
	 * @param isActive  期望设置的状态
	 * @return  true：设置成功；false：设置失败
	 */
	public boolean setLayerActive(String layerName, boolean isActive)
	{
		return mapView.getMapCore().layerManager.setLayerActive(layerName, isActive);
	}
}

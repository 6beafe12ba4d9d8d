/*
 * Stand-in for the map SDK's layer manager (com.sydedex.mapapi is an outside map library that no
 * registry serves): keeps the named layers in drawing order; the stand-in map draws no layers.
 */
package com.sydedex.mapapi.map;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LayerManager {

	public final List<LayerPropertys> layers = new ArrayList<LayerPropertys>();

	public boolean addLayer(LayerPropertys layer, Context context) {
		return !layers.contains(layer) && layers.add(layer);
	}

	public boolean removeLayer(String name) {
		return layers.remove(find(name));
	}

	public boolean moveCoverLayer(String name, boolean front) {
		LayerPropertys layer = find(name);
		if (layer == null) {
			return false;
		}
		layers.remove(layer);
		layers.add(front ? layers.size() : 0, layer);
		return true;
	}

	public boolean setLayerActive(String name, boolean active) {
		LayerPropertys layer = find(name);
		if (layer != null) {
			layer.boIsActive = active;
		}
		return layer != null;
	}

	private LayerPropertys find(String name) {
		for (LayerPropertys layer : layers) {
			if (layer.strLayerName.equals(name)) {
				return layer;
			}
		}
		return null;
	}
}

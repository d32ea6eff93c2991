/*
 * Turns a Directions reply into drawable paths. For each route it walks every leg and every step
 * in order, decodes the encoded polyline of each step and appends its points, so all legs and
 * steps of one route join into a single list of points.
 */
package com.drarovel.all_in_one.taxi.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Directions reply (routes, legs, steps, encoded polylines) into one list of points per
 * route, each point a map with "lat" and "lng".
 */
public class DirectionsJSONParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        // A missing key or a wrong type stops the parse; routes finished before it are still
        // returned, and the route in progress is dropped because a route is added only after all
        // its legs.
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                List<HashMap<String, String>> path = new ArrayList<>();
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (LatLng point : PolyUtil.decode(polyline)) {
                            HashMap<String, String> hm = new HashMap<>();
                            // Coordinates are kept as text, e.g. 28.6139 becomes "28.6139", so
                            // readers parse them back to numbers.
                            hm.put("lat", Double.toString(point.latitude));
                            hm.put("lng", Double.toString(point.longitude));
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }
}

/*
 * Rebuilds the order screen's family data from a list response. It refills families, then
 * familyMaps, with the account holder at index 0 and each member after. If a member's card number
 * equals selectedIdCard, that member at index i+1 is selected and shown in the first info row.
 * Otherwise the account holder at index 0 is selected.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.model.MyFamily;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FamilyListHandler implements ResponseInterceptor {

	final OrderDetailActivity activity;

	FamilyListHandler(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean intercept(JsonSource json, JsonNavigator navigator) {
		List<MyFamily> families = json.getList(MyFamily.class);
		activity.families.clear();
		if (families.size() > 0) {
			activity.families.addAll(families);
		}
		// entry 0 is the account holder, family members follow
		activity.familyMaps.clear();
		Map<String, String> selfMap = new HashMap<String, String>();
		selfMap.put("patient_name", activity.patientName);
		activity.familyMaps.add(selfMap);
		if (activity.families.size() > 0) {
			for (MyFamily family : activity.families) {
				Map<String, String> familyMap = new HashMap<String, String>();
				familyMap.put("patient_name", family.getFamilyName());
				activity.familyMaps.add(familyMap);
			}
		}
		for (int i = 0; i < activity.families.size(); i++) {
			MyFamily family = activity.families.get(i);
			// Example: a match at families index 2 selects familyMaps entry 3, because entry 0 is
			// the account holder.
			if (family.getCardNum().equals(activity.selectedIdCard)) {
				if (activity.saveRegiInfo(i + 1)) {
					Map<String, String> infoMap = activity.infoAdapter
							.getItem(0);
					infoMap.put("right_text",
							activity.familyMaps.get(i + 1).get("patient_name"));
					activity.infoAdapter.notifyDataSetChanged();
				}
				return false;
			}
		}
		// Reached only when no card number matched. The saveRegiInfo result is ignored here, and
		// the first info row is left as it was.
		activity.saveRegiInfo(0);

		return false;
	}

}

/*
 * Searches hospitals and doctors and shows the results in a two-group expandable list. Each group
 * is a map holding a title and a child-count text; children holds one list per group at the same
 * index, and the adapter shares both. search builds the request URL from a format resource, shows
 * the progress display, and sends a GET with SearchResponseHandler. showResults sorts the results
 * into the two groups by data type, rewrites the counts, redraws, and expands non-empty groups.
 */
package com.norrotro.app.patient.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.GroupedListAdapter;
import com.norrotro.app.patient.model.SearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.HttpRequests;

public class SearchActivity extends CommonHintTitleBarFragmentActivity {

	/**
	 * Keys of a group map: its title and its child-count text.
	 */
	private static final String KEY_PARENT_ITEM_VALUE = "parentItemValueKey";
	private static final String KEY_PARENT_CHILD_COUNT = "parentChildCount";
	/**
	 * Keys of the child maps; hospital and doctor rows both use the hospital name and id keys.
	 */
	private static final String KEY_HOSPITAL_NAME = "hospitalName";
	private static final String KEY_HOSPITAL_LEVEL = "hospitalLevel";
	private static final String KEY_HOSPITAL_ID = "hospitalID";
	private static final String KEY_DOCTOR_NAME = "doctorName";
	private static final String KEY_DOCTOR_TITLE = "doctorTitle";
	private static final String KEY_DOCTOR_ID = "doctorID";
	private static final String KEY_DEPT_ID = "deptID";
	private static final String KEY_DEPT_NAME = "deptName";

	private static final String KEY_DISEASE_NAME = "diseaseName";
	private static final String KEY_DISEASE_ID = "diseaseID";

	private ExpandableListView resultList;
	private EditText searchInput;
	private ImageView searchButton;

	GroupedListAdapter<Map<String, String>> resultAdapter;

	private List<Map<String, String>> groups;
	/**
	 * children.get(i) belongs to groups.get(i); index 0 holds hospitals and index 1 holds doctors,
	 * and both lists must stay aligned.
	 */
	private List<List<Map<String, String>>> children;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitleBarLayout().setVisibility(View.GONE);
		setContentView(R.layout.activity_search);
		initGroups();
		initViews();
		initAdapter();
		bindListeners();
	}

	private void initGroups() {
		groups = new ArrayList<Map<String, String>>();
		Map<String, String> form1 = new HashMap<String, String>();
		form1.put(KEY_PARENT_ITEM_VALUE, getString(R.string.search_form1));
		// Both groups start with the count text from a resource, which showResults replaces with
		// the real count.
		form1.put(KEY_PARENT_CHILD_COUNT, getString(R.string.search_form_childCount));
		groups.add(form1);
		Map<String, String> form2 = new HashMap<String, String>();
		form2.put(KEY_PARENT_ITEM_VALUE, getString(R.string.search_form2));
		form2.put(KEY_PARENT_CHILD_COUNT, getString(R.string.search_form_childCount));
		groups.add(form2);

		children = new ArrayList<List<Map<String, String>>>();
		// One empty list per group must exist before the adapter is built and before showResults
		// calls get(0) and get(1).
		children.add(new ArrayList<Map<String, String>>());
		children.add(new ArrayList<Map<String, String>>());
	}

	private void initViews() {
		resultList = (ExpandableListView) findViewById(R.id.result_list);
		searchInput = (EditText) findViewById(R.id.input_content);
		searchButton = (ImageView) findViewById(R.id.search_btn);
	}

	private void initAdapter() {
		resultAdapter = new SearchResultAdapter(this, this, groups,children);
		resultList.setAdapter(resultAdapter);
	}

	private void bindListeners() {
		searchButton.setOnClickListener(new SearchBackClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		resultList.setOnChildClickListener(new SearchChildClickListener(this));
	}

	void search(String key) {
		// The key is URI-encoded so spaces and symbols survive in the query string; the format
		// resource receives the base address, the encoded key and the number 5.
		String url = getString(R.string.url_format_search, "http://www.patient-app.example/app",Uri.encode(key),5);
		show();
		HttpRequests.get(url, new SearchResponseHandler(this));
	}

	void showResults(List<SearchResult> results) {
		// Clears in place because the adapter holds these same lists; stale rows from the last
		// search would otherwise remain.
		for(List<Map<String, String>> child:children){
			child.clear();
		}
		for (SearchResult result : results) {
			// The data type string is parsed to an int, so a null or non-numeric value throws
			// here. Example: "1" adds a hospital row, "2" adds a doctor row, and "3" is dropped.
			switch (Integer.valueOf(result.getDataType())) {
			case 1:
				Map<String, String> hospital = new HashMap<String, String>();
				hospital.put(KEY_HOSPITAL_NAME,result.getHospitalName());
				hospital.put(KEY_HOSPITAL_LEVEL,result.getHospitalLevel());
				hospital.put(KEY_HOSPITAL_ID, result.getHospitalID());
				children.get(0).add(hospital);
				break;
			case 2:
				Map<String, String> doctor = new HashMap<String, String>();
				doctor.put(KEY_DOCTOR_NAME, result.getDoctorName());
				doctor.put(KEY_DOCTOR_TITLE, result.getDoctorTitle());
				doctor.put(KEY_HOSPITAL_NAME, result.getHospitalName());
				doctor.put(KEY_HOSPITAL_ID, result.getHospitalID());
				doctor.put(KEY_DOCTOR_ID, result.getDoctorID());
				doctor.put(KEY_DEPT_ID, result.getDeptID());
				doctor.put(KEY_DEPT_NAME, result.getDeptName());
				children.get(1).add(doctor);
				break;
				
			default:
				break;
			}
		}
		
		// Writes each group's size into its map as text; for example, three hospitals and no
		// doctors give "3" and "0".
		for(int i=0;i<resultAdapter.getGroupCount();i++){
			resultAdapter.getGroup(i).put(KEY_PARENT_CHILD_COUNT, String.valueOf(resultAdapter.getChildrenCount(i)));
		}
		resultAdapter.notifyDataSetChanged();
		// Only groups with rows are expanded, and empty groups are not collapsed, so they keep
		// their earlier state.
		for(int i=0;i<resultAdapter.getGroupCount();i++){
			if(children.get(i).size()>0){
				resultList.expandGroup(i);
			}
		}
	}
}

/*
 * Builds the rows of the hospital introduction's grouped list. Each group header shows a title, an
 * arrow and a view-more label. Each child is a plain TextView holding one line of text. Titles and
 * child text are read from the fragment's groupTitles and childItems, not from the lists given to
 * the parent class, so the two must stay in step.
 */
package com.norrotro.app.patient.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.GroupedListAdapter;

import java.util.List;

class HospitalIntroAdapter extends GroupedListAdapter<String> {
    HospitalIntroAdapter(HospitalIntroFragment fragment, Context context, List<String> groupTitles, List<List<String>> childItems) {
        super(context, groupTitles, childItems);
        this.fragment = fragment;
    }

    @Override
    public View getGroupItemView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A new header is inflated on every call and the recycled view is ignored. A collapsed
        // header therefore always shows the layout's own default arrow and label, and only the
        // expanded state needs setting.
        view = fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.list_item_hospital_intro_header, parent, false);
        TextView headerView = (TextView) view.findViewById(R.id.text_view_header);
        ImageView arrowView = (ImageView) view.findViewById(R.id.img_view_arrow);
        TextView viewMore = (TextView) view.findViewById(R.id.text_view_view_more);
        headerView.setText(fragment.groupTitles.get(groupPosition));
        if (isExpanded) {
            arrowView.setImageResource(R.drawable.minus);
            viewMore.setText(R.string.collapse);
        }
        return view;
    }

    @Override
    public View getChildItemView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        // A new TextView is built for every child, so the row needs no view holder and carries no
        // state over from a recycled view.
        TextView textView = new TextView(fragment.getActivity());
        // AbsListView.LayoutParams is used because the view becomes a direct child of a list.
        textView.setLayoutParams(
                new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        textView.setTextColor(fragment.getResources().getColor(R.color.grey38));
        textView.setText(fragment.childItems.get(groupPosition).get(childPosition));

        // setPadding takes raw pixels, so this 35-pixel bottom gap between lines looks different
        // on screens of different density.
        textView.setPadding(0, 0, 0, 35);

        return textView;
    }

    final HospitalIntroFragment fragment;
}

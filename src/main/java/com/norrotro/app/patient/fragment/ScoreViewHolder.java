/*
 * Caches the four views of one score row, found once when the row is inflated. The fields are
 * package-private so ScoreListAdapter can bind them directly.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class ScoreViewHolder {
    TextView dateView;

    TextView timeView;

    RatingBar ratingView;

    TextView detailView;
    public ScoreViewHolder(View view) {
        dateView = (TextView) view.findViewById(R.id.score_date_text);
        // The id name is spelled scoe here and must match the layout.
        timeView = (TextView) view.findViewById(R.id.scoe_time_text);
        ratingView = (RatingBar) view.findViewById(R.id.score_rating_bar);
        detailView = (TextView) view.findViewById(R.id.score_detail_content_text);
    }
}

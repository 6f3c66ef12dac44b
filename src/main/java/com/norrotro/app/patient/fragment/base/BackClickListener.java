package com.norrotro.app.patient.fragment.base;

import android.net.Uri;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseWebFragment fragment;

    BackClickListener(BaseWebFragment baseWebFragment) {
        this.fragment = baseWebFragment;
    }

    @Override
    public void onClick(View v) {

        // 当前页面在历史中距栈顶的步数，回退时弹出相应数量的记录.
        int distance = fragment.history.findDistance(Uri
                .parse(fragment.currentUrl));

        // A single entry has nothing to pop. The page is reloaded only when the current url no
        // longer matches that entry.
        if (fragment.history.size() == 1) {
            if (!fragment.currentUrl.equals(fragment.history.peek()
                    .toString())) {
                fragment.currentUrl = fragment.history.peek().toString();
                fragment.webView.loadUrl(fragment.currentUrl);
            }
        } else {
            // Popping distance entries removes the current page too. E.g. with history A,B,C and
            // current B, the distance is 2, so C and B are popped and A loads. An unknown url pops
            // nothing.
            if (distance != -1) {
                for (int j = 0; j < distance; j++) {
                    fragment.history.pop();
                }
            }
            if (!fragment.history.hasNoHistory()) {
                Uri now = fragment.history.peek();
                fragment.currentUrl = now.toString();
                fragment.webView.loadUrl(now.toString());
            } else {
                fragment.history.clear();
            }
        }

    }
}

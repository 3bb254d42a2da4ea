// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: what a highlight does
// when tapped and who is told once it is drawn.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class HighlightOptions {
    public View.OnClickListener onClickListener;
    public OnHighlightDrewListener onHighlightDrewListener;
}

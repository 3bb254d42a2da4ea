/*
 * Handles the accusation-type list from a request by copying its texts into the owning activity's
 * optionNames array and then opening the options dialog, which reads that array.
 */
package com.solnora.live.ui.video;

import java.util.List;

import app.model.AccusationTypeList;
import app.net.BasePresenter;

public class AccusationTypesSubscriber extends BasePresenter<AccusationTypeList> {

    public final LiveChatActivity.ActionListener owner;

    public AccusationTypesSubscriber(LiveChatActivity.ActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(AccusationTypeList response) {
        List<String> accusationTypeTexts = response.accusationTypeText;
        // An empty list leaves optionNames as it was and shows no dialog.
        if (accusationTypeTexts.size() > 0) {
            owner.activity.optionNames = new String[accusationTypeTexts.size()];
            accusationTypeTexts.toArray(owner.activity.optionNames);
            LiveChatActivity.showOptionsDialog(owner.activity);
        }
    }
}

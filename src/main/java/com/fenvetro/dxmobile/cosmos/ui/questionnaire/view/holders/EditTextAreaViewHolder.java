/*
 * Multi-line variant of the edit-text question row: it reuses all binding, answer and validation
 * logic and only swaps in the area layout's views, error view id and error background.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;

import app.resources.DrawableIds;
import app.resources.ViewIds;

public class EditTextAreaViewHolder extends EditTextViewHolder {

    public EditTextAreaViewHolder(@NonNull View view, QuestionnaireDataHolder dataHolder) {
        // The parent constructor first looks up the single-line ids; these assignments replace
        // both fields before init runs.
        super(view, dataHolder);
        title = view.findViewById(ViewIds.edit_text_area_view_holder_title);
        editText = view.findViewById(ViewIds.edit_text_area_view_holder_item);
    }

    @Override
    protected int getErrorField() {
        return ViewIds.edit_text_area_view_holder_error;
    }

    @Override
    protected int getErrorBackground() {
        return DrawableIds.edit_text_area_error_bg;
    }
}

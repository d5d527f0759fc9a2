/*
 * Drives the quiz footer. On question pages it shows previous/next arrows and a row of progress
 * dots; on the final result page these are swapped for a single footer button. It registers with
 * the QuizDataHolder and redraws whenever the page number or the current page's answer changes.
 * Arrow clicks only fire navigation events to the performer, leaving the actual step change to
 * whoever handles those events. The footer button's label and its click action both depend on the
 * quiz status.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

/**
 * Provides controls (controls for question navigation: next, previous buttons,
 * progress items)
 */
public class QuizControlsViewHolder extends SimpleViewHolder {

	private final Button footerButton;
	private final FrameLayout footerButtonContainer;
	private final ImageButton nextPageBtn;
	private final ImageButton prevPageBtn;
	private final LinearLayout progressContainer;
	private final RelativeLayout pageContainer;
	/**
	 * One dot per question, created once when the holder is built from the size of the answers
	 * list at that moment.
	 */
	private ImageView[] progressItems;

	private View.OnClickListener nextPageListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			getPerformer().fireEvent(new QuizNextStepEvent(this));
		}
	};

	private View.OnClickListener prevPageListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			getPerformer().fireEvent(new QuizPreviousStepEvent(this));
		}
	};

	private View.OnClickListener footerBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// INCOMPLETE and COMPLETE hand off to a status-change handler; any other status closes
			// the fragment, passing true to the close event.
			if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)
					|| getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE))
				getPerformer().fireEvent(new QuizStatusChangedEvent(this));
			else
				getPerformer().fireEvent(new CloseFragmentEvent(this, true));
		}
	};

	public QuizControlsViewHolder(Context context, View view, UIEventListener performer) {
		super(context, view, performer);

		footerButtonContainer = (FrameLayout) view.findViewById(ViewIds.quiz_footer_button_container);
		footerButton = (Button) view.findViewById(ViewIds.quiz_footer_button);
		pageContainer = (RelativeLayout) view.findViewById(ViewIds.quiz_page_container);
		nextPageBtn = (ImageButton) view.findViewById(ViewIds.quiz_page_next);
		prevPageBtn = (ImageButton) view.findViewById(ViewIds.quiz_page_previous);
		progressContainer = (LinearLayout) view.findViewById(ViewIds.quiz_progress_container);

		// Registering makes onEvent receive the holder's change notifications.
		getDataHolder().addListener(this);
		footerButton.setOnClickListener(footerBtnListener);
		nextPageBtn.setOnClickListener(nextPageListener);
		prevPageBtn.setOnClickListener(prevPageListener);

		// The dots must exist before updateControls runs, because it restyles them on question
		// steps.
		initProgressContainer();
		updateControls(getDataHolder().getQuizStep());
	}

	private void initProgressContainer() {
		// Reads the answers list, which setQuiz sizes to one entry per question, so setQuiz must
		// have run before this holder is created.
		final int answersCount = getDataHolder().getAnswersList().size();
		progressItems = new ImageView[answersCount];

		for (int i = 0; i < answersCount; i++) {
			progressItems[i] = new ImageView(getContext());
			progressItems[i].setImageDrawable(getContext().getResources()
					.getDrawable(DrawableIds.quiz_progress_item_unvisited));

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			int horizontalMargin =
					(int) getContext().getResources().getDimension(DimenRes.quiz_dot_horizontal_margin);

			// The same margin is applied left and right of each dot, with none above or below.
			layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
			progressContainer.addView(progressItems[i], layoutParams);
		}
	}

	private void updateControls(int step) {
		// The back arrow is disabled on the first question.
		prevPageBtn.setEnabled(step != 0);

		// The last view index is the result page, since the holder counts one view beyond the
		// questions; with 5 questions, step 5 shows the footer button instead of the arrows.
		if (step == getDataHolder().getViewsCount() - 1) {
			pageContainer.setVisibility(View.GONE);
			footerButtonContainer.setVisibility(View.VISIBLE);

			int resourceId;

			if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)) {
				resourceId = StringResourceIds.retake;
			} else if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
				// For COMPLETE, the label depends on the compliance flag.
				resourceId = getDataHolder().isCompliant() ?
						StringResourceIds.ok : StringResourceIds.quiz_passed_btn;
			} else {
				resourceId = StringResourceIds.deposit_successful_positive_button_message;
			}

			footerButton.setText(resourceId);
		} else {
			pageContainer.setVisibility(View.VISIBLE);
			footerButtonContainer.setVisibility(View.GONE);
			// The next arrow stays disabled until the current question has a stored answer,
			// because a value of 0 means none.
			nextPageBtn.setEnabled(getDataHolder().getStepAnswerValue() != 0);
			updateProgressItems(step);
		}
	}

	private void updateProgressItems(int step) {
		for (int i = 0; i < getDataHolder().getAnswersList().size(); i++) {
			// Dots up to and including the current step are marked visited; at step 1 of 4, dots 0
			// and 1 are visited and dots 2 and 3 are unvisited.
			Drawable drawable = i <= step ?
					getContext().getResources()
							.getDrawable(DrawableIds.quiz_progress_item_visited) :
					getContext().getResources()
							.getDrawable(DrawableIds.quiz_progress_item_unvisited);

			progressItems[i].setImageDrawable(drawable);
		}
	}

	public QuizDataHolder getDataHolder() {
		return getDataHolder(QuizDataHolder.class);
	}

	@Override
	public boolean onEvent(UIEvent event) {
		if (event instanceof DataHolderChangedEvent) {
			DataHolderChangedEvent dataHolderChangedEvent = (DataHolderChangedEvent) event;

			// A page move and an answer change on the current page can each alter the arrow,
			// footer and dot state, so both trigger a redraw.
			if (QuizDataHolder.QUIZ_PAGE_NUMBER_PROPERTY.equals(dataHolderChangedEvent.getDataName())
					|| QuizDataHolder.QUIZ_PAGE_UPDATED.equals(dataHolderChangedEvent.getDataName()))
				updateControls(getDataHolder().getQuizStep());
		}

		return false;
	}
}

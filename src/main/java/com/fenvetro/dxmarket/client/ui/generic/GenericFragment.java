package com.fenvetro.dxmarket.client.ui.generic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment of the screens. Its view is the generic_fragment layout, which holds the content
 * made by onCreateViewImpl and the progress and message views of the indication. Events go through
 * its performer to the activity (the helper's listenTo, or setActivityAsListener); data holders
 * are asked for through the same performer, with this fragment as their owner.
 */
public abstract class GenericFragment extends Fragment implements UIEventListener, UIEventPerformerHolder,
        IndicationManager.IndicationDataProvider {

    private final int[] contentIds = new int[]{R.id.generic_fragment_content};
    private final int[] progressIds = new int[]{R.id.generic_fragment_progress};

    private final UIEventPerformer performer = new FifoUIEventPerformer();
    private final DataHoldersCache dataHolders = new DefaultDataHoldersCache(this, performer);
    private IndicationManager indicationManager;
    private boolean activityAsListener;

    /**
     * Answers data holder requests of the views of this fragment with its own holders, and shows
     * their indications.
     */
    private final DefaultUIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderRequest request) {
            request.setHolder(getDataHolder(request.getHolderClass()));
            return true;
        }

        @Override
        public boolean process(HideIndicationEvent event) {
            return getIndicationManager().onEvent(event);
        }

        @Override
        public boolean process(ShowIndicationEvent event) {
            return getIndicationManager().onEvent(event);
        }
    };

    /**
     * Whether the fragment is put on the back stack, so that back returns to the screen before it.
     */
    public boolean addToBackstack() {
        return true;
    }

    protected ActionBarHelper getActionBarHelper() {
        Activity activity = getActivity();
        return activity instanceof ActionBarActivity ? ((ActionBarActivity) activity).getActionBarHelper() : null;
    }

    protected abstract int getActionBarTitleId();

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) getActivity().getApplicationContext();
    }

    /**
     * Name of the back stack entry (and tag) of this fragment.
     */
    public String getBackStackName() {
        return getClass().getName();
    }

    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    public View[] getContentViews() {
        return findViews(getContentViewIds());
    }

    public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass) {
        return dataHolders.getHolder(holderClass);
    }

    @Override
    public IndicationType getDefaultIndicationType() {
        return DefaultIndicationTypes.DEFAULT;
    }

    protected IndicationManager getIndicationManager() {
        if (indicationManager == null) {
            indicationManager = new DefaultIndicationManagerImpl(getActivity(), this);
        }
        return indicationManager;
    }

    @Override
    public TextView getMessageView() {
        return getView() != null ? (TextView) getView().findViewById(R.id.generic_fragment_message) : null;
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    protected int[] getProgressViewIds() {
        return progressIds;
    }

    @Override
    public View[] getProgressViews() {
        return findViews(getProgressViewIds());
    }

    public String getTitle() {
        int titleId = getActionBarTitleId();
        return titleId > 0 ? getString(titleId) : "";
    }

    /**
     * Back press offered to the fragment first.
     *
     * @return true if the fragment consumed it
     */
    public boolean handleBackBtnPressed() {
        return false;
    }

    protected boolean hideAppWideButton() {
        return false;
    }

    protected void hideBackButton() {
        ActionBarHelper helper = getActionBarHelper();
        if (helper != null) {
            helper.setDisplayHomeAsUpEnabled(false);
        }
    }

    protected boolean isHideActionBar() {
        return false;
    }

    public boolean isShowCustomView() {
        return false;
    }

    protected boolean isUseLogo() {
        return false;
    }

    /**
     * Called before the fragment is closed by back.
     */
    public void onBeforeFragmentClose() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (activityAsListener && context instanceof UIEventListener) {
            performer.removeListener((UIEventListener) context);
            performer.addListener((UIEventListener) context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_fragment, container, false);
        View content = onCreateViewImpl(inflater, container, savedInstanceState);
        if (content != null) {
            ((ViewGroup) view.findViewById(R.id.generic_fragment_content)).addView(content);
        }
        return view;
    }

    /**
     * The content of the fragment, put in the generic_fragment layout; null for none.
     */
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDetach() {
        if (activityAsListener && getActivity() instanceof UIEventListener) {
            performer.removeListener((UIEventListener) getActivity());
        }
        super.onDetach();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || performer.forwardEvent(this, event);
    }

    /**
     * The application's state as the activity hands it on; no fragment reacts by default.
     */
    public void onStateChanged(String newState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarHelper helper = getActionBarHelper();
        if (helper != null) {
            if (isHideActionBar()) {
                helper.hide();
            } else {
                helper.show();
            }
            helper.setDisplayUseLogoEnabled(isUseLogo());
            helper.setCustomViewEnabled(isShowCustomView());
        }
        getActivity().setTitle(getTitle());
        performer.forwardEvent(this, new InvalidateOptionsMenuEvent(this, hideAppWideButton()));
    }

    /**
     * With true, the activity becomes a listener of this fragment when it is attached to it; for
     * fragments that the activity helper does not listen to.
     */
    public void setActivityAsListener(boolean activityAsListener) {
        this.activityAsListener = activityAsListener;
    }

    /**
     * The views of these ids that the fragment's view holds; a fragment whose view is its own (a
     * view controller's, say) may hold none of them.
     */
    private View[] findViews(int[] ids) {
        List<View> views = new ArrayList<>();
        View root = getView();
        for (int i = 0; i < ids.length && root != null; i++) {
            View view = root.findViewById(ids[i]);
            if (view != null) {
                views.add(view);
            }
        }
        return views.toArray(new View[0]);
    }
}

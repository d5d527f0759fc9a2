package com.livechatinc.inappchat;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the LiveChat chat window (com.livechatinc chat-window, not served): a fragment whose
 * web view opens the LiveChat chat page of the licence and group, with the visitor's name, e-mail
 * and custom parameters. Only the members the app calls.
 */
public class ChatWindowFragment extends Fragment {

    private static final String CHAT_URL = "https://secure.livechatinc.com/licence/";
    private static final String KEY_URL = "chat_url";

    private WebView webView;

    public static ChatWindowFragment newInstance(int licenceNumber, int groupId, String visitorName,
                                                 String visitorEmail, HashMap<String, String> customParams) {
        Uri.Builder uri = Uri.parse(CHAT_URL + licenceNumber + "/open_chat.cgi").buildUpon()
                .appendQueryParameter("group", String.valueOf(groupId))
                .appendQueryParameter("name", visitorName)
                .appendQueryParameter("email", visitorEmail);
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> entry : customParams.entrySet()) {
            if (params.length() > 0) {
                params.append('&');
            }
            params.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        uri.appendQueryParameter("params", params.toString());

        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, uri.build().toString());
        ChatWindowFragment fragment = new ChatWindowFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(KEY_URL));
        return webView;
    }

    /**
     * The chat page may ask for a file; the result of that request lands here. Without a file the
     * page is reloaded so that the chat goes on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webView != null && data == null) {
            webView.reload();
        }
    }
}

/*
 * Shows one help entry's title and body as escaped HTML in a WebView and passes the page's load
 * progress to the host activity. The entry is set by the factory or read back from saved state in
 * onCreateView before loadContent builds the page, so it must be set by then.
 */
package app.knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import feedback.HelpEntry;
import res.Ids;
import res.Layouts;

public class ItemFragment extends BaseFragment {

    public HelpEntry item;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(Layouts.item_fragment, container, false);
        webView = v.findViewById(Ids.web_view);

        // On recreation the entry is read back under "kbItem", the key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            item = (HelpEntry) savedInstanceState.getSerializable("kbItem");
        }

        WebChromeClient wvc = new WebChromeClient() {
            @Override
            public void onProgressChanged (WebView view, int newProgress) {
                // The indicator stays visible while progress is below 98: at 97 it shows, and at
                // 98 or 100 it hides.
                getHostActivity().showProgress(newProgress < 98);
                getHostActivity().setLoadProgress(newProgress);
            };
        };
        webView.setWebChromeClient(wvc);
        loadContent();
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // This key must match the one read in onCreateView, or the entry is lost on recreation.
        bundle.putSerializable("kbItem", item);
    }

    public void loadContent() {
        // Escaping comes first so the body shows as text; newlines become <br /> afterwards so
        // those tags are not escaped, e.g. "a<b\nc" gives "a&lt;b<br />c".
        String source = TextUtils.htmlEncode(item.getBody()).replaceAll("\n", "<br />");
        // A missing title is shown as the literal word "null".
        String title = item.getTitle() == null ? "null" : TextUtils.htmlEncode(item.getTitle());
        String html = String.format("<!DOCTYPE html><html><head></head><body><h3 class='heading'>%s</h3>" +
                "%s</body></html>", title, source);
        // With a null base URL, relative links and resources in the page have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}

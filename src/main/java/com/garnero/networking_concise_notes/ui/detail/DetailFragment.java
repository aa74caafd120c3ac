/*
 * Shows one chapter's notes in a WebView. onCreate must run first, because onViewCreated uses the
 * shared view model to set the toolbar title from the optional "chapter_title" argument.
 * onViewCreated configures the WebView and maps the required "path" argument to a serialized Notes
 * asset, then reads that asset. It decrypts the Base64 content with AES using the key set on
 * AesKey and loads the resulting HTML. The base URL is the asset folder for the net book.
 */
package com.garnero.networking_concise_notes.ui.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.networking_concise_notes.R;
import com.garnero.networking_concise_notes.model.Notes;

import shared.SharedViewModel;

import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.crypto.Cipher;

import util.AesKey;

public class DetailFragment extends Fragment {

    public WebView webView;
    public Notes notes;
    public ProgressBar progressBar;
    public SharedViewModel sharedViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey("chapter_title")) {
            sharedViewModel.toolbarTitle.setTitle(getArguments().getString("chapter_title"));
        }
        // Unlike the title lookup above, this assumes arguments exist and contain "path".
        String path = getArguments().getString("path");
        progressBar = view.findViewById(R.id.progress_bar);
        webView = view.findViewById(R.id.webview_detail);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // INVISIBLE rather than GONE keeps the bar's layout space once the page has
                // finished loading.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // Returning true consumes every long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.setLongClickable(false);

        // "net/netchN.html" maps to the serialized asset "notes/netchN"
        int startIndex = path.indexOf("/") + 1;
        int endIndex = path.length() - ".html".length();
        path = "notes/" + path.substring(startIndex, endIndex);
        try {
            // Any failure while opening or reading is only printed, leaving notes as it was
            // before.
            InputStream fis = requireContext().getAssets().open(path);
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The asset must hold a serialized Notes object, or the cast throws and is caught
            // above.
            notes = (Notes) ois.readObject();
            ois.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored content is Base64 text of the AES ciphertext.
        String data = notes.getContent();
        try {
            // The key has to be set before init reads AesKey.secretKey.
            AesKey.setKey("YOUR_SECRET_KEY");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, AesKey.secretKey);
            // The decrypted bytes are turned into a String with the platform default charset.
            data = new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)));
        } catch (Exception e) {
            Log.e("AES", "Error while decrypting: " + e);
            // Any decryption failure makes the content null.
            data = null;
        }
        notes.setContent(data);
        // The base URL lets relative references in the HTML, such as images, resolve against the
        // assets' net folder.
        webView.loadDataWithBaseURL("file:///android_asset/net/", notes.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope gives this fragment the same SharedViewModel instance as the other
        // screens, so the title it sets is the one the toolbar uses.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }
}

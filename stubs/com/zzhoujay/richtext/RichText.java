/*
 * Stand-in for RichText (com.zzhoujay.richtext:richtext:3.0.x), which no registry reachable here serves (it was
 * published on jcenter). Holds only the members the app calls: it renders the HTML into the TextView with
 * android.text.Html, links clickable. It loads no images, so the image options have nothing to act on.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    public static Builder from(String html) {
        return new Builder(html);
    }

    private RichText() {
    }

    public static class Builder {
        private final String html;

        Builder(String html) {
            this.html = html;
        }

        /** Html already tolerates unclosed and misnested tags, so there is nothing further to repair. */
        public Builder autoFix(boolean autoFix) {
            return this;
        }

        /** Concerns animated images, which this stand-in does not load. */
        public Builder autoPlay(boolean autoPlay) {
            return this;
        }

        /** Concerns image sizes, which this stand-in does not load. */
        public Builder resetSize(boolean resetSize) {
            return this;
        }

        /** Ties the instance to a tag for later release; rendering holds nothing that needs releasing. */
        public Builder bind(Object tag) {
            return this;
        }

        public RichText into(TextView textView) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return new RichText();
        }
    }
}

/*
 * Builds URLs from a template. replacePlaceholders substitutes one {key} placeholder, and
 * appendQueryParams adds every map entry as a query parameter through Android's Uri.Builder.
 */
package fr.lorveto.android.common.webview;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParameterizer {

    /**
     * An empty map makes iterator().next() throw NoSuchElementException before any matching.
     */
    public URL replacePlaceholders(URL completeUrl, Map<String, String> params) throws MalformedURLException {
        // Only the first entry of the map is used
        Map.Entry<String, String> entry = params.entrySet().iterator().next();

            // The key is used as regex, so special characters in it change the match; the value
            // is inserted literally.
            Pattern pattern = Pattern.compile("\\{" +entry.getKey() + "\\}");
            Matcher matcher = pattern.matcher(completeUrl.toString());
            // A URL that lacks the placeholder is rejected with MalformedURLException instead of
            // being returned unchanged.
            if (!matcher.find()) {
                throw new MalformedURLException();
            }
            String result = completeUrl.toString().replaceAll(pattern.toString(), Matcher.quoteReplacement(entry.getValue()));

            Uri uri = Uri.parse(result);
            Uri.Builder builder = uri.buildUpon();

            String paramWithValue = builder.build().toString();

            return new URL(paramWithValue);

    }

    public URL appendQueryParams(URL completeUrl, Map<String, String> params) throws MalformedURLException {
        Uri uri = Uri.parse(completeUrl.toString());
        Uri.Builder builder = uri.buildUpon();
        // appendQueryParameter encodes each key and value. Entries follow the map's iteration
        // order, and an empty map adds nothing.
        for (Map.Entry<String, String> entry: params.entrySet()) {
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String paramWithValue = builder.build().toString();

        return new URL(paramWithValue);
    }

}

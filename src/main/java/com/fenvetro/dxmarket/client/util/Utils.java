/*
 * General helpers that need no shared state. Bundles are converted to and from a small XML form:
 * bundleToString writes nested bundle, string and string_array elements, and stringToBundle
 * rebuilds them with a stack-based SAX handler. Other helpers format LongDecimal values, hash
 * strings to 32-digit MD5 hex, filter and map collections, patch edited decimal input against its
 * last value, and query platform settings and installed handlers.
 */
package com.fenvetro.dxmarket.client.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Xml;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.utils.CurrencyFormatter;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlSerializer;

public class Utils {

    public static final String MIME_TYPE_PDF = "application/pdf";

    /**
     * Joins string-list elements in the XML value attribute, so an element must not itself contain
     * this sequence or it would split on reading.
     */
    private static final String DIVIDER = "%%";
    private static final String DEF_NAMESPACE = "";
    private static final String ATTR_KEY = "key";
    private static final String ATTR_VALUE = "value";
    private static final String TAG_BUNDLE = "bundle";
    private static final String TAG_STRING = "string";
    private static final String TAG_STRING_ARRAY = "string_array";
    private static final char HEX_CHARS[] =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each element is followed by the divider, so ["a","b"] becomes "a%%b%%" and an empty list
     * becomes "".
     */
    private static String arrayToString(ArrayList<String> array) {
        StringBuilder sb = new StringBuilder();
        for (String s : array) {
            sb.append(s).append(DIVIDER);
        }
        return sb.toString();
    }

    public static String bundleToString(Bundle organization) {
        StringWriter writer = new StringWriter();
        try {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(writer);
            // The whole bundle tree goes under one outer bundle element keyed "root", and any
            // serializer failure is rethrown unchecked.
            serializer.startDocument("UTF-8", true);
            bundleToStringInner(serializer, organization, "root");
            serializer.endDocument();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }

        return writer.toString();
    }

    private static void bundleToStringInner(XmlSerializer serializer, Bundle organization, String key) throws IOException {
        serializer.startTag(DEF_NAMESPACE, TAG_BUNDLE);
        serializer.attribute(DEF_NAMESPACE, ATTR_KEY, key);
        // Only nested Bundles, Strings and ArrayLists are written; values of any other type, and
        // null values, are skipped without notice.
        for(String k : organization.keySet()) {
            Object value = organization.get(k);
            // Recursion writes a nested bundle as a child bundle element carrying its key.
            if (value instanceof Bundle)
                bundleToStringInner(serializer, (Bundle)value, k);
            else if (value instanceof String) {
                serializer.startTag(DEF_NAMESPACE, TAG_STRING);
                serializer.attribute(DEF_NAMESPACE, ATTR_KEY, k);
                serializer.attribute(DEF_NAMESPACE, ATTR_VALUE, (String)value);
                serializer.endTag(DEF_NAMESPACE, TAG_STRING);
            }
            else if (value instanceof ArrayList) {
                serializer.startTag(DEF_NAMESPACE, TAG_STRING_ARRAY);
                serializer.attribute(DEF_NAMESPACE, ATTR_KEY, k);
                serializer.attribute(DEF_NAMESPACE, ATTR_VALUE, arrayToString((ArrayList<String>)value));
                serializer.endTag(DEF_NAMESPACE, TAG_STRING_ARRAY);
            }
        }
        serializer.endTag(DEF_NAMESPACE, TAG_BUNDLE);
    }

    public static int[] concat(int[] array1, int[] array2) {
        // When array2 is null or empty, array1 itself is returned, not a copy.
        if (array2 == null || array2.length == 0)
            return array1;
        int[] newArray = new int[array1.length + array2.length];
        System.arraycopy(array1, 0, newArray, 0, array1.length);
        System.arraycopy(array2, 0, newArray, array1.length, array2.length);
        return newArray;
    }

    private static String encodeHex(byte [] bytes) {
        // Signum 1 makes the bytes an unsigned magnitude. toString drops leading zeros, which the
        // loop restores up to the 32 digits of a 16-byte digest.
        BigInteger bigInt = new BigInteger(1,  bytes);
        String result = bigInt.toString(16);
        while (result.length() < 32) {
        	result = "0" + result;
        }
        return result;
    }

    private static String encodeHex2(byte[] data) {
        char[] out = new char[32];
        // Reads exactly 16 bytes and writes two lowercase digits for each, high nibble first. For
        // example, byte 0xA7 gives 'a' then '7'.
        for (int i = 0; i < 32; i += 2) {
            byte b = data[i / 2];
            // The shift sign-extends a negative byte, and masking with 0x0F keeps only the
            // intended nibble.
            out[i] = HEX_CHARS[(b >>> 4) & 0x0F];
            out[i + 1] = HEX_CHARS[b & 0x0F];
        }
        return new String(out);
    }

    public static <T> ArrayList<T> filter(Collection<T> source, Predicate<T> predicate) {
        ArrayList<T> out = new ArrayList<T>();

        // A null source gives an empty list, and the result is always a new list.
        if (source != null) {
            for (T item : source) {
                if (predicate.apply(item)) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    public static String formatDecimalValue(long decimal) {
        return formatDecimalValue(decimal, null);
    }

    public static String formatDecimalValue(long decimal, String postfix) {
        return formatDecimalValue(null, decimal, postfix);
    }

    public static String formatDecimalValue(String prefix, long decimal) {
        return formatDecimalValue(prefix, decimal, null);
    }

    public static String formatDecimalValue(String prefix, long decimal, String postfix) {
        // NaN or infinite values show as a dash with no prefix or postfix. A null prefix or
        // postfix counts as empty, so prefix "+" and postfix "%" give "+" plus the number plus
        // "%".
        return LongDecimal.isNaN(decimal) || LongDecimal.isInfinite(decimal)
                ? "—"
                : (prefix == null ? "" : prefix)
                + LongDecimal.toString(decimal)
                + (postfix == null ? "" : postfix);
    }

    public static Spanned fromHtml(String html) {
    	// API 24 and up use the flag-taking overload in legacy mode; older releases use the
    	// single-argument form.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    	    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    	return Html.fromHtml(html);
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        String value = bundle.getString(key);
        // The default is used only when the key is missing or mapped to null; an empty string is
        // returned as is.
        return value != null ? value : defaultValue;
    }

    public static boolean hasPdfHandlerApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType(Utils.MIME_TYPE_PDF);
        // True when at least one activity can handle ACTION_VIEW for the PDF MIME type.
        List list = packageManager.queryIntentActivities(testIntent, 0);
        return list.size() > 0;
    }

    public static boolean isHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isLargeScreen(Resources resources) {
        // Size classes are ordered values in the masked bits, so both large and xlarge screens
        // pass.
        return (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    
    public static boolean isFirebaseTestLabEnvironment(Context c){
        String testLabSetting =
            Settings.System.getString(c.getContentResolver(), "firebase.test.lab");

        // The setting counts only when it equals "true" exactly; a missing setting gives null and
        // so false.
        return ("true".equals(testLabSetting));
    }
    
    /**
     * @param app app for which you want identify if rotation(accelerometer) enabled is checked.
     * @return true if allowed by user.
     */
    public static boolean isAccelerometerRotationAllowed(Application app) {
        if (app == null)
            return false;

        // A missing setting reads as 0, meaning not allowed.
        return Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) ==
                1;
    }

    public static String md5(String s) {
        return md5(s, false);
    }

    public static String md5(String s, boolean hexToString) {
        String out = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            // getBytes uses the platform default charset. If MD5 is unavailable, the trace is
            // printed and "" is returned.
            digest.update(s.getBytes());
            byte[] hash = digest.digest();
            // Both encoders give the same 32 lowercase hex digits for the 16-byte MD5 digest.
            out = hexToString ? encodeHex2(hash) : encodeHex(hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return out;
    }

   public static CurrencyFormatter newCurrencyFormatter(final DXMarketApplication application) {
        // The first account is captured once, when the formatter is created, so later account
        // changes do not reach it. With no accounts, AccountTO.EMPTY is used.
        ListTO accountTO1 = AccountLO.getInstance(application.getRegistry()).getAccounts().getAccounts();
        final AccountTO account = accountTO1.size() == 0 ? AccountTO.EMPTY : (AccountTO) accountTO1.get(0);
        return new CurrencyFormatter() {

            @Override
            public String formatCurrency(long absValue) {
                double value = LongDecimal.toDouble(absValue);
                // With a real account, the value goes through double, is recomposed and made
                // absolute, then formatted by the account. With EMPTY, the raw argument is
                // formatted as is.
                return account != AccountTO.EMPTY ? account.formatCurrency(LongDecimal.abs(LongDecimal.compose(value))) : AccountTO.EMPTY.formatCurrency(absValue);
            }
        };
    }

    public static double parseDouble(String value, double defaultValue) {
        try {
            // Any failure, including a null or malformed string, keeps the default; "abc" returns
            // the default. Double.valueOf also accepts "NaN", "Infinity" and surrounding
            // whitespace.
            defaultValue = Double.valueOf(value);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Each side of the point is patched separately against the matching part of lastValue. For
     * example, "12.345" after "12.34" keeps int part "12", while fraction "345" is longer than
     * "34" and loses its last digit, giving "12.34".
     */
    public static String patchDecimal(String value, String lastValue) {
        String newIntPart = "";
        String newFractPart = "";

        String[] valueParts = value.split("\\.");
        String valueIntPart = valueParts.length > 0 ? valueParts[0] : "";
        String valueFraktPart = valueParts.length > 1 ? valueParts[1] : "";

        String[] lastValueParts = lastValue.split("\\.");
        String lastValueIntPart = lastValueParts.length > 0 ? lastValueParts[0] : "";
        String lastValueFraktPart = lastValueParts.length > 1 ? lastValueParts[1] : "";

        newIntPart = patchStringWithDefault(valueIntPart, lastValueIntPart, valueIntPart);

        if (value.contains(".")) {
            newFractPart = patchStringWithDefault(valueFraktPart, lastValueFraktPart, valueFraktPart);
        }
        // The point is kept whenever value had one, even with an empty fraction, so "12." stays
        // "12.".
        return newIntPart + (value.contains(".") ? "." + newFractPart : "");
    }

    /**
     * Walks string1 against string2. If string1 runs past string2's length, its last char is
     * dropped. At the first differing char that is not the last, the char after it is dropped.
     * Otherwise the default is returned. For example, "152" against "12" differs at index 1, so
     * index 2 is removed, giving "15".
     */
    private static String patchStringWithDefault(String string1, String string2, String defaultString) {
        String resultString = defaultString;
        for (int i = 0; i < string1.length(); ++i) {
            if (i >= string2.length()) {
                resultString = new StringBuilder(string1).deleteCharAt(string1.length() - 1).toString();
                break;
            }
            if (string1.charAt(i) != string2.charAt(i) && (i + 1 < string1.length())) {
                resultString = new StringBuilder(string1).deleteCharAt(i + 1).toString();
                break;
            }
        }
        return resultString;
    }

    private static ArrayList<String> stringToArray(String s) {
        ArrayList<String> array = new ArrayList<String>();
        // An empty string needs this guard because splitting it would give one empty element. The
        // trailing divider written by arrayToString leaves no empty element, because split drops
        // trailing empty strings.
        if (s.length() > 0) {
            array.addAll(Arrays.asList(s.split(DIVIDER)));
        }
        return array;
    }

    public static Bundle stringToBundle(String organizationString) {
        try {
            HandlerImpl handler = new HandlerImpl();
            // Any parse failure, including a string element outside a bundle, makes this method
            // return null.
            Xml.parse(organizationString, handler);
            return handler.getRootBundle();
        } catch (Exception e) {
        }

        return null;
    }

    public static <E, T> ArrayList<E> transform(Collection<T> source, Transformator<T, E> transformator) {
        ArrayList<E> out = new ArrayList<E>();

        if (source != null) {
            for (T item : source) {
                // One output element per input item, in iteration order; a null source gives an
                // empty list.
                out.add(transformator.transform(item));
            }
        }
        return out;
    }

    public static Spanned underline(String text) {
        // The text is inserted without escaping, so any markup in it is read as HTML.
        return fromHtml("<u>" + text + "</u>");
    }

    public static int compare(long x, long y) {
        // Returns -1, 0 or 1, the same as Long.compare.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public interface Predicate<T> {
        boolean apply(T item);
    }

    public interface Transformator<T, E> {
        E transform(T source);
    }

    /**
     * Rebuilds the bundle tree with a stack of open bundles. Leaf elements go into the bundle on
     * top of the stack, and each bundle element is attached to its parent under its key.
     */
    private static class HandlerImpl extends DefaultHandler {
        private final Stack<Bundle> bundles = new Stack<Bundle>();
        /**
         * Holds the bundle closed most recently. The outer element closes last, so after a full
         * parse this is the root.
         */
        private Bundle lastBundle = null;

        public Bundle getRootBundle() {
            return lastBundle;
        }

        @Override
        public void startElement(String uri, String localName, String name, Attributes attributes) {
            // Both leaf elements carry key and value attributes; the root bundle's key is read but
            // never used.
            String key = attributes.getValue(DEF_NAMESPACE, ATTR_KEY);
            if (TAG_STRING.equals(localName)) {
                String value = attributes.getValue(DEF_NAMESPACE, ATTR_VALUE);
                bundles.peek().putString(key, value);
            } else if (TAG_BUNDLE.equals(localName)) {
                Bundle b = new Bundle();
                // Only a bundle with an open parent is attached; the first one becomes the root.
                if (bundles.size() > 0)
                    bundles.peek().putBundle(key, b);
                bundles.push(b);
            } else if (TAG_STRING_ARRAY.equals(localName)) {
                String valuesString = attributes.getValue(DEF_NAMESPACE, ATTR_VALUE);
                // Splitting on the divider turns "a%%b%%" back into ["a","b"].
                ArrayList<String> array = stringToArray(valuesString);
                bundles.peek().putStringArrayList(key, array);
            }
        }

        @Override
        public void endElement(String uri, String localName, String name) {
            if (TAG_BUNDLE.equals(localName))
                lastBundle = bundles.pop();
        }
    }
}

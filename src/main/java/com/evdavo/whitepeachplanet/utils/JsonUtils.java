/*
 * Checks JSON text for syntax with Gson and re-indents it character by character for display.
 * formatJson does not parse the text; it relies on appendIndent to write tab indentation.
 */
package com.evdavo.whitepeachplanet.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    public static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    // 校验是否为合法的 JSON，合法时返回空串
    public static String validateJson(String msg) {
        try {
            // The pretty-printed output exists only as part of the check and is discarded. Only
            // JsonSyntaxException is caught, so other failures propagate.
            JsonElement parse = JsonParser.parseString(msg);
            new GsonBuilder().setPrettyPrinting().create().toJson(parse);
            return "";
        } catch (JsonSyntaxException ex) {
            return "Invalid JSON string";
        }
    }
    /**
     * Breaks the line after { [ and , and before } ], indenting one tab per open bracket. Quoted
     * strings are not tracked, so these characters inside string values are split too. Example:
     * {"a":1,"b":[2]} becomes the lines {, \t"a":1,, \t"b":[, \t\t2, \t], }.
     */
    public static String formatJson(String json) {

        // Null or empty input gives an empty string.
        if (null == json || "".equals(json)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < json.length(); i++) {
            current = json.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Unbalanced closing brackets can drive indent below zero, where appendIndent
                    // adds no tabs.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':

                    sb.append(current);
                    // A comma right after a backslash stays on the same line; this is the only
                    // escape handling.
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
            last = current;
        }

        return sb.toString();
    }



}

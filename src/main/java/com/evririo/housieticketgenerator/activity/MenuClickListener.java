package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.view.View;

import app.player.AdActivity;

import com.evririo.housieticketgenerator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k.b.k.s;

import n.s.b.l_2;
import n.s.c.h;
import n.w.b;
import n.w.e;
import n.x.d;
import n.x.f;

/**
 * One listener for the seven menu buttons. type picks the action, and target must be a
 * MenuActivity or the cast throws.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MenuClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            // Types 0–3 send click types 1–4. Type 4 sends 6, not 5, because displayAd ignores 5.
            case 0:
                AdActivity.showAD((MenuActivity) target, Integer.valueOf(1), false, false, 6, null);
                break;
            case 1:
                AdActivity.showAD((MenuActivity) target, Integer.valueOf(2), false, false, 6, null);
                break;
            case 2:
                AdActivity.showAD((MenuActivity) target, Integer.valueOf(3), false, false, 6, null);
                break;
            case 3:
                AdActivity.showAD((MenuActivity) target, Integer.valueOf(4), false, false, 6, null);
                break;
            case 4:
                AdActivity.showAD((MenuActivity) target, Integer.valueOf(6), false, false, 6, null);
                break;
            case 5:
                s.b((MenuActivity) target);
                break;
            // Shares the app name and its Play Store link for this package through a chooser.
            case 6: {
                MenuActivity receiver = (MenuActivity) target;

                if (receiver == null) {
                    h.a("$this$shareIt");
                    throw null;
                }

                String pass = receiver.getPackageName();

                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The literal starts with a newline and ends with a newline plus 12 spaces, and
                // each text line carries 12 spaces of indent.
                String playStoreLink = "\n            Download and Install " + receiver.getResources().getString(R.string.app_name) +
                        "\n            http://play.google.com/store/apps/details?id=" + pass +
                        "\n            ";
                if (playStoreLink == null) {
                    h.a("$this$trimIndent");
                    throw null;
                }

                // Remove the common indent and the blank first and last lines
                b lineSequence = f.a(playStoreLink, new String[]{"\r\n", "\n", "\r"}, 0, false, 0, 2);
                // Example: four lines result, a blank first line, two text lines indented 12 and a
                // last line of 12 spaces.
                List lines = c.c.b.c.e0.h.a(new e(lineSequence, new n.x.h(playStoreLink)));

                ArrayList nonBlankLines = new ArrayList<>();
                Iterator lineIterator = lines.iterator();
                while (lineIterator.hasNext()) {
                    Object line = lineIterator.next();
                    if (!f.b((String) line)) {
                        nonBlankLines.add(line);
                    }
                }

                ArrayList indents = new ArrayList<>(c.c.b.c.e0.h.a(nonBlankLines, 10));
                Iterator nonBlankIterator = nonBlankLines.iterator();
                while (nonBlankIterator.hasNext()) {
                    String line = (String) nonBlankIterator.next();
                    int indent = 0;
                    int length = line.length();
                    while (indent < length && c.c.b.c.e0.h.a(line.charAt(indent))) {
                        indent++;
                    }
                    indents.add(Integer.valueOf(indent));
                }

                Iterator indentIterator = indents.iterator();
                Comparable minIndent;
                // With no non-blank lines, minIndent stays null and no indent is dropped.
                if (!indentIterator.hasNext()) {
                    minIndent = null;
                } else {
                    minIndent = (Comparable) indentIterator.next();
                    while (indentIterator.hasNext()) {
                        Comparable candidate = (Comparable) indentIterator.next();
                        if (minIndent.compareTo(candidate) > 0) {
                            minIndent = candidate;
                        }
                    }
                }
                Integer minIndentValue = (Integer) minIndent;
                int indentToDrop;
                if (minIndentValue != null) {
                    indentToDrop = minIndentValue;
                } else {
                    indentToDrop = 0;
                }

                // lines.size() * 0 adds nothing, so the capacity is the raw text length; it only
                // sizes the builder.
                int capacity = lines.size() * 0 + playStoreLink.length();
                l_2 indentAdder = "".length() == 0 ? d.f : new n.x.e("");
                int lastIndex = lines.size() - 1;
                ArrayList trimmedLines = new ArrayList<>();
                Iterator indexedIterator = lines.iterator();
                int index = 0;
                while (indexedIterator.hasNext()) {
                    Object next = indexedIterator.next();
                    int nextIndex = index + 1;
                    // The index goes negative only after int overflow.
                    if (index < 0) {
                        n.p.b.a();
                        throw null;
                    }
                    String line = (String) next;
                    // A line is dropped only when it is blank and is the first or last line; blank
                    // inner lines are kept.
                    if (index != 0 && index != lastIndex || !f.b(line)) {
                        if (line == null) {
                            h.a("$this$drop");
                            throw null;
                        }
                        // indentToDrop is a count that starts at 0, so it is never negative here.
                        if (indentToDrop < 0) {
                            throw new IllegalArgumentException("Requested character count " + indentToDrop + " is less than zero.");
                        }
                        // A line shorter than indentToDrop is cut to empty rather than throwing.
                        int dropCount = line.length();
                        if (indentToDrop <= dropCount) {
                            dropCount = indentToDrop;
                        }
                        String dropped = line.substring(dropCount);
                        h.a(dropped, "(this as java.lang.String).substring(startIndex)");
                        String indented = (String) indentAdder.b(dropped);
                        if (indented != null) {
                            line = indented;
                        }
                    } else {
                        line = null;
                    }
                    if (line != null) {
                        trimmedLines.add(line);
                    }
                    index = nextIndex;
                }

                StringBuilder builder = new StringBuilder(capacity);
                // Joined with "\n". In the example this gives two lines, each with its 12 leading
                // spaces removed.
                n.p.b.a(trimmedLines, builder, "\n", "", "", -1, "...", null);
                String message = builder.toString();
                h.a(message, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");

                intent.putExtra("android.intent.extra.TEXT", message);
                // The subject comes from R.string.CheckOut.
                intent.putExtra("android.intent.extra.SUBJECT", receiver.getResources().getString(R.string.CheckOut));
                receiver.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
            // Types outside 0–6 throw a NullPointerException.
            default:
                throw null;
        }
        return;
    }
}

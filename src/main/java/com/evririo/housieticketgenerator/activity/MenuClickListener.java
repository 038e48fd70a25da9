/*
 * Handles every main-menu button click: type picks the action and target holds the MenuActivity.
 * Types 0 to 4 call AdActivity.showAD with a code that matches a case in MenuActivity.displayAd.
 * Type 5 opens the store page. Type 6 builds a store-link message, strips its common indent with
 * the same steps as Kotlin's trimIndent, and sends it through a share chooser.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.view.View;

import app.player.AdActivity;

import com.evririo.housieticketgenerator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.evririo.housieticketgenerator.utils.Utils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; only 0 to 6 are handled, and any other value throws a
     * NullPointerException.
     */
    public final int type;
    /**
     * Every branch casts this to MenuActivity, so any other object fails with ClassCastException
     * on click.
     */
    public final Object target;

    public MenuClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            case 0:
                // Type 0 sends code 1, 1 sends 2, 2 sends 3, 3 sends 4 and 4 sends 6. Code 5 is
                // never sent from here.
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
                Utils.openStorePage((MenuActivity) target);
                break;
            case 6: {
                MenuActivity receiver = (MenuActivity) target;

                if (receiver == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$shareIt");
                    throw null;
                }

                String packageName = receiver.getPackageName();

                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // Each piece starts with a newline and twelve spaces. That gives a blank first
                // line, two indented content lines and a last line of only spaces.
                String playStoreLink = "\n            Download and Install " + receiver.getResources().getString(R.string.app_name) +
                        "\n            http://play.google.com/store/apps/details?id=" + packageName +
                        "\n            ";
                if (playStoreLink == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$trimIndent");
                    throw null;
                }

                // Remove the common indent and the blank first and last lines
                Sequence lineSequence = StringsKt.lineSequence(playStoreLink);
                // For example, the four lines are "", then twelve spaces plus "Download and
                // Install <app name>", then twelve spaces plus the store link, then twelve spaces.
                // Only the middle two are not blank.
                List lines = SequencesKt.toList(lineSequence);

                ArrayList nonBlankLines = new ArrayList<>();
                Iterator lineIterator = lines.iterator();
                while (lineIterator.hasNext()) {
                    Object line = lineIterator.next();
                    if (!StringsKt.isBlank((String) line)) {
                        nonBlankLines.add(line);
                    }
                }

                // Each indent is the count of leading whitespace characters; in the example both
                // content lines give 12.
                ArrayList indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
                Iterator nonBlankIterator = nonBlankLines.iterator();
                while (nonBlankIterator.hasNext()) {
                    String line = (String) nonBlankIterator.next();
                    int indent = 0;
                    int length = line.length();
                    while (indent < length && CharsKt.isWhitespace(line.charAt(indent))) {
                        indent++;
                    }
                    indents.add(Integer.valueOf(indent));
                }

                // minIndent is the smallest indent, or null when every line is blank, in which
                // case nothing is dropped.
                Iterator indentIterator = indents.iterator();
                Comparable minIndent;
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

                // The capacity is the original text length, which the trimmed result cannot
                // exceed.
                int capacity = lines.size() * 0 + playStoreLink.length();
                // The empty prefix makes indentAdder the identity, so lines gain no new indent.
                Function1<String, String> indentAdder = "".length() == 0 ? it -> it : it -> "" + it;
                int lastIndex = lines.size() - 1;
                ArrayList trimmedLines = new ArrayList<>();
                Iterator indexedIterator = lines.iterator();
                int index = 0;
                while (indexedIterator.hasNext()) {
                    Object next = indexedIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String line = (String) next;
                    // A line is skipped only when it is the first or last line and blank; blank
                    // lines in between are kept. In the example, indices 0 and 3 are skipped and
                    // indices 1 and 2 lose 12 characters.
                    if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                        if (line == null) {
                            Intrinsics.checkNotNullParameter(null, "$this$drop");
                            throw null;
                        }
                        if (indentToDrop < 0) {
                            throw new IllegalArgumentException("Requested character count " + indentToDrop + " is less than zero.");
                        }
                        // dropCount is the smaller of indentToDrop and the line length, so
                        // substring never runs past the end.
                        int dropCount = line.length();
                        if (indentToDrop <= dropCount) {
                            dropCount = indentToDrop;
                        }
                        String dropped = line.substring(dropCount);
                        Intrinsics.checkNotNullExpressionValue(dropped, "(this as java.lang.String).substring(startIndex)");
                        String indented = (String) indentAdder.invoke(dropped);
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
                // Joins with newlines, with no prefix, suffix or limit. The example yields the
                // "Download and Install" line followed by the store link line.
                CollectionsKt.joinTo(trimmedLines, builder, "\n", "", "", -1, "...", null);
                String message = builder.toString();
                Intrinsics.checkNotNullExpressionValue(message, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");

                // The trimmed text goes in EXTRA_TEXT and the CheckOut string in the subject;
                // createChooser asks the user to pick a target app every time.
                intent.putExtra("android.intent.extra.TEXT", message);
                intent.putExtra("android.intent.extra.SUBJECT", receiver.getResources().getString(R.string.CheckOut));
                receiver.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
            default:
                throw null;
        }
        return;
    }
}

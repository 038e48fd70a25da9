package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.view.View;

import app.board.BoardBottomDialog;

import com.evririo.housieticketgenerator.utils.Utils;

/**
 * kind 0 draws a number, kind 1 shows the board dialog, and kind 2 shares the current number.
 */
public final class StartGameActivity$NumberClickListener implements View.OnClickListener {



        @Override
        public final void onClick(View it) {
            switch(this.kind) {
                case 0:
                    StartGameActivity.drawNumber((StartGameActivity) this.owner);
                    return;
                case 1:
                    (new BoardBottomDialog()).show(((StartGameActivity) this.owner).getSupportFragmentManager(), "BoardBottomDialog");
                    return;
                case 2:
                    // Builds the shared text from the digits of the current number
                    StringBuilder builder = new StringBuilder();
                    // Before any draw this is "0". For 42, the digits 4 and 2 select 52 and 50
                    // from digitCharacters. Each one passes through s.a and is followed by s.a of
                    // 8419.
                    CharSequence stringCurrentNumber = String.valueOf(((StartGameActivity) owner).currentNumber);
                    for(int index = 0; index < stringCurrentNumber.length(); index++) {
                        char current = stringCurrentNumber.charAt(index);
                        StartGameActivity activity = (StartGameActivity) owner;
                        String number = Utils.codePointString(activity, ((Number) activity.digitCharacters.get(Integer.parseInt(String.valueOf(current)))).intValue());
                        String space = Utils.codePointString((StartGameActivity) owner, 8419);
                        builder.append(number);
                        builder.append(space);
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", builder.toString());
                    intent.setType("text/plain");
                    // A null title leaves the chooser with its default heading.
                    Intent chooser = Intent.createChooser(intent, (CharSequence)null);
                    ((StartGameActivity) owner).startActivity(chooser);
                    return;
                default:
                    throw null;
            }
        }

        public StartGameActivity$NumberClickListener(int kind, Object owner) {
            this.kind = kind;
            this.owner = owner;
        }

        public final int kind;
        public final Object owner;
    }

package com.evririo.housieticketgenerator.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.db.model.GameNumber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer type serves two lists, chosen by kind. 0 replaces the draw pool. 1 replaces the
 * called numbers with their plain values and refreshes the grid. Any other kind throws
 * NullPointerException.
 */
public final class StartGameActivity$GameListObserver<T> implements Observer {

        @Override
        public final void onChanged(Object value) {
            List it;
            switch(kind) {
                case 0:
                    // Contents are swapped, not the list object, because the activity's fields are
                    // final.
                    it = (List) value;
                    ((StartGameActivity) owner).gameNumbers.clear();
                    ((StartGameActivity) owner).gameNumbers.addAll(it);
                    break;
                case 1:
                    it = (List) value;
                    ((StartGameActivity) owner).generatedNumbers.clear();
                    List generatedNumbers = ((StartGameActivity) owner).generatedNumbers;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    Collection numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    Iterator iterator = it.iterator();

                    while(iterator.hasNext()) {
                        GameNumber gameNumber = (GameNumber) iterator.next();
                        Integer number = gameNumber.number;
                        numbers.add(number);
                    }

                    // The list keeps the order in which it was delivered.
                    List numberList = (List)numbers;
                    generatedNumbers.addAll(numberList);
                    RecyclerView.Adapter adapter = ((StartGameActivity) owner).gridAdapter;
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                        ((RecyclerView) ((StartGameActivity) owner).getCachedView(ViewIds.rvGenerateNumber)).smoothScrollToPosition(0);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                    }
                default:
                    throw null;
            }

        }

        public StartGameActivity$GameListObserver(int kind, Object owner) {
            this.kind = kind;
            this.owner = owner;
        }

        public final int kind;
        public final Object owner;
    }

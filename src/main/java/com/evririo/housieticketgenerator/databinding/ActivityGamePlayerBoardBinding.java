/*
 * Inflates activity_game_player_board as a detached tree and returns a binding holding its root
 * and the rvGameList RecyclerView, or throws naming the missing id.
 */
package com.evririo.housieticketgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;

/**
 * Holds a list layout's root LinearLayout and the RecyclerView inside it.
 */
public final class ActivityGamePlayerBoardBinding {
  public final LinearLayout root;

  public final RecyclerView rvGameList;

  public ActivityGamePlayerBoardBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvGameList) {
    this.root = root;
    this.rvGameList = rvGameList;
  }

  /**
   * Views of activity_game_player_board, inflated with no parent. The root must be a LinearLayout
   * or the cast throws.
   */
  @NonNull
  public static ActivityGamePlayerBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so its layout_
    // attributes are dropped. The view then takes whatever params its later container gives it.
    View rootView = inflater.inflate(R.layout.activity_game_player_board, null, false);
    RecyclerView rvGameList = rootView.findViewById(R.id.rvGameList);
    if (rvGameList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvGameList"));
    }
    return new ActivityGamePlayerBoardBinding((LinearLayout) rootView, rvGameList);
  }

}

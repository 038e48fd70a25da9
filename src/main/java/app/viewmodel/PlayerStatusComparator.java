/*
 * Orders Prize items so checked ones come first: !isChecked is false for them, and false sorts
 * before true.
 */
package app.viewmodel;

import app.db.model.Prize;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlayerStatusComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    return ComparisonsKt.compareValues(Boolean.valueOf(!((Prize) first).isChecked),
        Boolean.valueOf(!((Prize) second).isChecked));
  }
}

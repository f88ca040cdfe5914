/*
 * RxJava Consumer that casts each value it receives to Integer and passes it to
 * setCollectionDetailTab on the fragment fixed at create; a value that is not an Integer throws
 * ClassCastException.
 */
package com.pelvavex.student.mvp.ui.fragment;

import io.reactivex.functions.Consumer;

final class CollectionPDFFragmentPageConsumer implements Consumer {
  private final CollectionPDFFragment fragment;

  private CollectionPDFFragmentPageConsumer(CollectionPDFFragment fragment) {  
    this.fragment = fragment;
  }

  public static Consumer create(CollectionPDFFragment fragment) {  
    return new CollectionPDFFragmentPageConsumer(fragment);
  }

  @Override
  public void accept(Object value) throws Exception  {
     this.fragment.setCollectionDetailTab((Integer) value);
  }
}

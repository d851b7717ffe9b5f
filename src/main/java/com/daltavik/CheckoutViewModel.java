/*
 * Holds checkout screen state as Kotlin flows, each exposed as a read-only StateFlow view. Each is
 * backed by a public mutable field, through which the activity pushes new values.
 */
package com.daltavik;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** ViewModel for managing checkout session state and network status. */
public final class CheckoutViewModel extends ViewModel {
  /**
   * Starts connected; the activity's network receiver writes each reported state into
   * mutableNetworkState.
   */
  public final MutableStateFlow<NetworkUiState> mutableNetworkState = StateFlowKt.MutableStateFlow(new NetworkUiState());
  public final StateFlow<NetworkUiState> networkState = FlowKt.asStateFlow(mutableNetworkState);

  /**
   * Starts with an empty URL string and false; uiState below is the read-only view that observers
   * collect.
   */
  public final MutableStateFlow<CheckoutUrlUiState> mutableUiState = StateFlowKt.MutableStateFlow(new CheckoutUrlUiState("", false));
  public final StateFlow<CheckoutUrlUiState> uiState = FlowKt.asStateFlow(mutableUiState);

  public final MutableStateFlow<Boolean> mutableShowDialog = StateFlowKt.MutableStateFlow(Boolean.FALSE);

  public final StateFlow<Boolean> showDialog = FlowKt.asStateFlow(mutableShowDialog);

}

package com.tordatec.haotq.base_vm;

import androidx.lifecycle.ViewModel;

/** Base of the screens' view models. */
public class BaseViewModel extends ViewModel {
}

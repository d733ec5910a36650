// Stand-in for Koin 3.3's Fragment.activityViewModel(): Koin 3.1.6 (the one that links here) names it sharedViewModel.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

inline fun <reified T : ViewModel> Fragment.activityViewModel(): Lazy<T> = sharedViewModel()

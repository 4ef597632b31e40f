package ie.welvitec.welvitec_android.features.basket.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of two LiveData together, emitted whenever either changes. */
class PairMediatorLiveData<A, B>(a: LiveData<A>, b: LiveData<B>) : MediatorLiveData<Pair<A?, B?>>() {
    init {
        // Each side pairs its new value with the other's current value, which is null until that
        // source has one.
        addSource(a) { value = it to b.value }
        addSource(b) { value = a.value to it }
    }
}

package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.dao.model.CuisineType

/** The cuisine the restaurant list is filtered by, shared at activity scope; null = all cuisines. */
class CuisineTypeViewModel : ViewModel() {
    /**
     * Holds no value until first set; observers are not called until then.
     */
    val liveData = MutableLiveData<CuisineType?>()
}

/*
 * AndroidViewModel base used when no ViewModel type argument resolves.
 */
package com.pelmevex.app204634.base.databinding

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application:Application):AndroidViewModel(application) {

}

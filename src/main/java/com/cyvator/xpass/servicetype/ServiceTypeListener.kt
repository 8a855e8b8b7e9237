/*
 * A single callback the service-type rows use to report which service type was tapped.
 */
package com.cyvator.xpass.servicetype

import com.cyvator.xpass.models.common.XpassServiceTypeModel

interface ServiceTypeListener {
    fun onServiceTypeClick(serviceType: XpassServiceTypeModel)
}

package com.cyvator.zypeapi

import com.cyvator.zypeapi.entities.ZypePage
import com.cyvator.zypeapi.entities.ZypePlan
import com.cyvator.zypeapi.entities.ZypeSubValidationRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface PlansApi {

  @GET("plans")
  fun getPlans(@QueryMap queries: Map<String, @JvmSuppressWildcards Any>, @Tag tag:String = "app_auth"): Single<ZypePage<ZypePlan>>

  /**
   * The absolute URL (the brand's zypeConfig.receiptUrl) overrides the Retrofit base URL. With "no_auth" the interceptor adds no
   * credentials.
   */
  @POST
  fun submitPurchaseReceipt(@Url url: String, @Body subValidationRequest: ZypeSubValidationRequest, @Tag tag:String = "no_auth"): Completable
}

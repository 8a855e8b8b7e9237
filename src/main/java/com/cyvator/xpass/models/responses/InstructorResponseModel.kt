/*
 * Builds an InstructorResponseModel from three separate sections of one response: instructor fills
 * the instructor, upcoming_classes fills classes, and details supplies the instructor's brand
 * slug. Each missing section leaves its default in place.
 */
package com.cyvator.xpass.models.responses

import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import org.json.JSONObject

data class InstructorResponseModel(
    var instructor: XpassInstructorModel = XpassInstructorModel(),
    var classes: MutableList<XpassClassModel> = ArrayList(),
) {
    companion object {
        fun fromJson(json: String): InstructorResponseModel {

            val jsonObject = JSONObject(json)
            val responseModel = InstructorResponseModel()

            if (jsonObject.has("instructor")) {
                val jsonObj = jsonObject.optJSONObject("instructor")
                jsonObj?.let {
                    val instructorModel = XpassInstructorModel.fromJson(it)
                    // A null result keeps the default XpassInstructorModel, so the later steps
                    // always have an instructor to write to.
                    if (instructorModel != null) {
                        responseModel.instructor = instructorModel
                    }
                }
            }

            if (jsonObject.has("upcoming_classes")) {
                val jsonObj = jsonObject.optJSONArray("upcoming_classes")
                jsonObj?.let {
                    it.jsonObjectIterator().forEach { json ->
                        val model = XpassClassModel.fromJson(json)
                        responseModel.classes.add(model)
                    }
                }
            }

            // This step runs after the instructor step because that step replaces the whole object
            // and would drop a slug set earlier. optString yields an empty string when brand_slug
            // is absent, which overwrites any slug that fromJson set.
            if (jsonObject.has("details")) {
                val jsonObj = jsonObject.optJSONObject("details")
                jsonObj?.let {
                    responseModel.instructor.brandSlug = it.optString("brand_slug")
                }
            }

            return responseModel
        }
    }
}

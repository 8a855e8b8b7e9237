/*
 * Holds a studio list section header with two text resources, its studios and a skeleton flag, and
 * compares by value.
 */
package com.cyvator.xpass.models.common

class XpassStudioHeaderModel(
    val txtTop: Int,
    val txtBottom: Int,
    var studios: List<XpassStudioModel> = listOf(),
    val skeleton: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // studios compares by list equality, so element order and each XpassStudioModel's equals
        // matter.
        return other is XpassStudioHeaderModel && other.txtTop == txtTop && other.txtBottom == txtBottom &&
            other.studios == studios && other.skeleton == skeleton
    }

    override fun hashCode(): Int {
        // Mixes all four fields with 31 as the multiplier, matching the fields that equals checks.
        var result = txtTop
        result = 31 * result + txtBottom
        result = 31 * result + studios.hashCode()
        result = 31 * result + (if (skeleton) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "XpassStudioHeaderModel(txtTop=$txtTop, txtBottom=$txtBottom, studios=$studios, isSkeleton=$skeleton)"
    }
}

/*
 * Picks the brand endpoint for an environment; the exhaustive when forces a branch for every enum
 * value.
 */
package com.cyvator.core

import com.cyvator.api.brand.Brand

fun resolveUrl(brand: Brand, environment: BuildEnvironment) : String =
        selectUrl(brand, environment)

private fun selectUrl(brand: Brand, environment: BuildEnvironment) = when(environment) {
    BuildEnvironment.DEV -> brand.devEndpoint
    BuildEnvironment.STAGING -> brand.stageEndpoint
    BuildEnvironment.PRODUCTION -> brand.prodEndpoint
}

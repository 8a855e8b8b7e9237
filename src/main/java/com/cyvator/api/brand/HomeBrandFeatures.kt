package com.cyvator.api.brand

/**
 * Whether the home screen's studio card loads the studio's details (address, hours, social
 * links). True for all brands.
 */
val Brand.showsStudioSection: Boolean get() = true

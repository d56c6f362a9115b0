/*
 * An annotated AppGlideModule subclass, from which Glide's annotation processor generates the
 * GlideApp entry point used for image loading.
 */
package com.prisarel.outman.shopoftheday

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()

/*
 * Reads the workspace key from manifest meta-data. getWorkspaceKey throws IllegalStateException
 * naming the key when the manifest has no value for it.
 */
package com.talsano.surveys.infrastructure.environment

import android.content.Context
import com.talsano.surveys.helpers.ManifestMetaData

/**
 * The workspace key comes from the app's manifest meta-data.
 */
class WorkspaceKeyProvider(private val context: Context) {
    fun getWorkspaceKey(): String = checkNotNull(ManifestMetaData.obtainOrNull(WORKSPACE_KEY, context)) {
        "The manifest has no meta-data $WORKSPACE_KEY"
    }

    companion object {
        const val WORKSPACE_KEY = "com.talsano.surveys.workspaceKey"
    }
}

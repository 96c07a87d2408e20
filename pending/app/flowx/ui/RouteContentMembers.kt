package app.flowx.ui

import app.auth3.NameFieldStore

// z7.o_2 (NameFieldStore): d = uiState
internal val NameFieldStore.d get() = uiState

@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package ug

typealias q_2 = kotlinx.serialization.json.JsonNames

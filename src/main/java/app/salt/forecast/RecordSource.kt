package app.salt.forecast

/**
 * Retrofit service for the salt records. AppContainer creates it; no caller requests anything yet.
 */
interface RecordSource

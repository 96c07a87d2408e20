package app.mqtt

/** The connect-completion callback's name for the app's MQTT connection. */
typealias MqttConnection = MqttService

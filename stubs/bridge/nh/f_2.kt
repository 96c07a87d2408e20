package nh

/** OkHttp's WebSocket as compiled-form code names it (chat.ChatActionLambda). */
typealias f_2 = okhttp3.WebSocket

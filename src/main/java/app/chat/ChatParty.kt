package app.chat

/** Someone a chat or an order belongs to; [ClientId] names a client by its id. */
abstract class ChatParty

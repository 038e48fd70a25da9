/*
 * Every factory passes 0 as the model's first argument and puts the caller's values in the next
 * places. Any remaining slots get null, 0L, false or 0, and the call ends with a fixed int, the
 * mask, for that model.
 */
package app.db.model

// Kotlin's named arguments don't reach Java constructors, so the Kotlin callers build the models
// through these, which take the names those callers use and leave the rest to each model's
// defaults (its mask constructor).

fun Game(name: String) = Game(0, name, null, false, 0L, false, 0, 125)

fun Player(gameId: String, name: String, ticketNumber: Int, ticket: String) =
    Player(0, gameId, name, ticketNumber, ticket, null, 0L, null, 225)

fun Prize(name: String, description: String, isDefault: Boolean) =
    Prize(0, name, description, null, isDefault, false, 41)

fun GamePrize(gameId: String, prizeId: Int) = GamePrize(0, gameId, prizeId, 0, false, 25)

/**
 * gameUUID may be null and is passed through as given.
 */
fun PlayerScannedTicket(gameUUID: String?, ticketUUID: String, ticketCode: String, ticketTitle: String) =
    PlayerScannedTicket(0, gameUUID, ticketUUID, ticketCode, ticketTitle, null, 0L, 97)

fun PlayerScannedTicketNumber(number: Int, playerScannedTicketId: Int, isMarked: Boolean) =
    PlayerScannedTicketNumber(0, number, playerScannedTicketId, isMarked, 0L, 17)

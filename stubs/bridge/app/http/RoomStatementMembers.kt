package app.http

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

// SwitchLambda variant 23 (SharedSQLiteStatement's lazy stmt): b() = the private createNewStatement().
internal fun SharedSQLiteStatement.b(): SupportSQLiteStatement =
    SharedSQLiteStatement::class.java.getDeclaredMethod("createNewStatement").apply { isAccessible = true }
        .invoke(this) as SupportSQLiteStatement

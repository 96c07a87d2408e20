package h5

// h5.v_2 = Room's SharedSQLiteStatement (h5 = androidx.room: t_2 RoomSQLiteQuery).
typealias v_2 = androidx.room.SharedSQLiteStatement

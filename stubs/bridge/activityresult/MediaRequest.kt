package activityresult

// activityresult.MediaRequest = PickVisualMediaRequest (mediaType)
typealias MediaRequest = androidx.activity.result.PickVisualMediaRequest

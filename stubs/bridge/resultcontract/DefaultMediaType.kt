package resultcontract

// resultcontract.DefaultMediaType.instance = PickVisualMedia.ImageAndVideo, the request's default media type
object DefaultMediaType {
    @JvmField val instance: androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType =
        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
}

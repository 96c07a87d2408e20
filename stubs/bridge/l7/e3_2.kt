package l7

/** The service API client as compiled-form code names it (PreviewLambda, DateRangeLambda). */
typealias e3_2 = app.data.dto.ServiceClient

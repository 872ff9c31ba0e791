{"data":[
{"AppName":"Court Quiz","PkgName":"world.studio.court.quiz","AppIcon":"http://www.app-catalog.example/icons/quiz.png"},
{"AppName":"Case Notes","PkgName":"world.studio.case.notes","AppIcon":"http://www.app-catalog.example/icons/notes.png"},
{"AppName":"Court Online Lab","PkgName":"world.studio.classes.court.online.lab","AppIcon":"http://www.app-catalog.example/icons/judge.png"}
]}

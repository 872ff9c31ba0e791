{"data":[
{"AppName":"Law Dictionary","PkgName":"world.studio.law.dictionary","AppIcon":"http://www.app-catalog.example/icons/law.png"},
{"AppName":"Judge Guide","PkgName":"world.studio.judge.guide","AppIcon":"http://www.app-catalog.example/icons/judge.png"},
{"AppName":"Court Quiz","PkgName":"world.studio.court.quiz","AppIcon":"http://www.app-catalog.example/icons/quiz.png"},
{"AppName":"Court Online Lab","PkgName":"world.studio.classes.court.online.lab","AppIcon":"http://www.app-catalog.example/icons/judge.png"}
]}
